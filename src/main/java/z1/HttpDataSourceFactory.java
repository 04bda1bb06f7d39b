package z1;

/** A factory of data sources that read over HTTP. */
public interface HttpDataSourceFactory extends DataSourceFactory {
}

package z1;

/** Makes the data sources that media playback reads from. */
public interface DataSourceFactory {
}

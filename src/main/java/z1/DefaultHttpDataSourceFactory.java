package z1;

public class DefaultHttpDataSourceFactory implements HttpDataSourceFactory {
}

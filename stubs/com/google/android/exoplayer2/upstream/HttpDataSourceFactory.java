// Stand-in for the media player library.
package com.google.android.exoplayer2.upstream;

/** A factory of data sources that read over HTTP. */
public interface HttpDataSourceFactory extends DataSourceFactory {
}

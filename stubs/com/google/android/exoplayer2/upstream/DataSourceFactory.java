// Stand-in for the media player library.
package com.google.android.exoplayer2.upstream;

/** Makes the data sources that media playback reads from. */
public interface DataSourceFactory {
}

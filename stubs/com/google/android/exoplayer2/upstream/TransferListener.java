// Stand-in for the media player library.
package com.google.android.exoplayer2.upstream;

/** Listens to the transfers of a data source of type S. */
public interface TransferListener<S> {
}

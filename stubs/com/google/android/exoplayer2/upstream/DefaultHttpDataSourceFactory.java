// Stand-in for the media player library.
package com.google.android.exoplayer2.upstream;

/** Makes HTTP data sources that send the given user agent and report to the listener. */
public class DefaultHttpDataSourceFactory implements HttpDataSourceFactory {

    public final String userAgent;
    public final TransferListener<Object> listener;

    public DefaultHttpDataSourceFactory(String userAgent, TransferListener<Object> listener) {
        this.userAgent = userAgent;
        this.listener = listener;
    }
}

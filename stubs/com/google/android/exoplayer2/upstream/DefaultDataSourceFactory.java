// Stand-in for the media player library.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

/** Makes data sources on the given context, with the listener, over the base (HTTP) factory. */
public class DefaultDataSourceFactory implements DataSourceFactory {

    private final Context context;
    private final TransferListener<Object> listener;
    private final DataSourceFactory baseDataSourceFactory;

    public DefaultDataSourceFactory(Context context, TransferListener<Object> listener,
            DataSourceFactory baseDataSourceFactory) {
        this.context = context;
        this.listener = listener;
        this.baseDataSourceFactory = baseDataSourceFactory;
    }
}

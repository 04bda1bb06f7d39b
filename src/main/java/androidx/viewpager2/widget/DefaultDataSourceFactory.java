package androidx.viewpager2.widget;

import android.content.Context;

import z1.DataSourceFactory;
import z1.TransferListener;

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

/*
 * Application entry point that prepares the Sugar ORM database and Stetho, then builds the
 * AppComponent that other classes fetch through getAppComponent.
 */
package com.renvanix.touchy;

import android.util.Log;

import com.facebook.stetho.Stetho;
import com.orm.SchemaGenerator;
import com.orm.SugarApp;
import com.orm.SugarContext;
import com.orm.SugarDb;
import com.renvanix.touchy.record.RecordServiceProvider;

public class TouchyApplication extends SugarApp {

    private static final String TAG = TouchyApplication.class.getSimpleName();

    private AppComponent appComponent;

    public AppComponent getAppComponent() {
        return appComponent;
    }

    private void initDatabase() {
        Log.v(TAG, "Initializing Database");
        SugarContext.init(getApplicationContext());
        new SchemaGenerator(this)
                .createDatabase(new SugarDb(this).getDB());
    }

    /**
     * Order matters: the database is initialised and its schema created before the component
     * exists, and getAppComponent returns null until this method finishes.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        initDatabase();
        Stetho.initializeWithDefaults(this);

        appComponent = DaggerAppComponent.builder()
                .contextModule(new ContextModule(this))
                .recordModule(new RecordServiceProvider())
                .build();

    }
}

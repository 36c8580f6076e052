/*
 * Declares injection entry points that fill the dependencies of the listener service, the
 * dashboard activity and circle fragments from one graph.
 */
package com.renvanix.touchy;

import com.renvanix.touchy.background.ListenerService;
import com.renvanix.touchy.dashboard.TouchyDashboardActivity;
import com.renvanix.touchy.dashboard.fragment.BaseCircleFragment;

public interface AppComponent {
    void injectListenerService(ListenerService listenerService);
    void injectDashboardActivity(TouchyDashboardActivity activity);
    void injectFragment(BaseCircleFragment fragment);
}

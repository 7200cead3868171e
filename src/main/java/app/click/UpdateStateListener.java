package app.click;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.welvavio.empire.surebetsapp.activities.Home;

/**
 * Follows the flexible in-app update: once the update has been downloaded (InstallStatus.DOWNLOADED),
 * Home offers the restart.
 */
public final class UpdateStateListener implements InstallStateUpdatedListener {
    public final Home home;

    public UpdateStateListener(Home home) {
        this.home = home;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            home.onUpdateDownloaded();
        }
    }
}

package couk.garyo.filebrowser;

import android.app.Activity;

// Stand-in for the file manager's backup screen, which lies outside this widget: the widget only opens it.
public class BackupManager extends Activity {
}

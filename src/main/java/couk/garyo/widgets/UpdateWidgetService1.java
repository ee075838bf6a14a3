/*
 * Service that, each time it is started, rebuilds every widget whose id arrives in the start
 * intent's EXTRA_APPWIDGET_IDS extra. For each id it inflates widget_layout2, makes a tap on
 * appManagerWidget open the BackupManager activity and pushes the views through AppWidgetManager,
 * then stops itself. Binding is refused, so it only does work through start calls.
 */
package couk.garyo.widgets;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import couk.garyo.filebrowser.BackupManager;

import filemanager.plusfree.features.R;

public class UpdateWidgetService1 extends Service{
	private static final String LOG = "couk.garyo.filebrowser";

	
	@Override
	   public IBinder onBind(Intent intent) {
	      return null;
	   }
	   
	   @Override
	   public void onStart(Intent intent, int startId) {

		   
		   	Log.i(LOG, "Called");
	      // Build the widget update
		   final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());

		   // The loop updates only the ids passed in the start intent; allWidgetIdsDirect is read just
		   // for the comparison log.
		   final int[] allWidgetIdsFromIntent = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);

		   final ComponentName thisWidget = new ComponentName(getApplicationContext(),ExampleAppWidgetProvider1.class);
		   final 		int[] allWidgetIdsDirect = appWidgetManager.getAppWidgetIds(thisWidget);
		   // The start intent must carry the EXTRA_APPWIDGET_IDS extra, since its length is read
		   // here without a null check.
		   Log.w(LOG, "From Intent" + String.valueOf(allWidgetIdsFromIntent.length));
		   Log.w(LOG, "Direct" + String.valueOf(allWidgetIdsDirect.length));
		   	  for (int widgetId : allWidgetIdsFromIntent) {

	          RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.widget_layout2);

	          Intent updateIntent = new Intent(getApplicationContext(),ExampleAppWidgetProvider1.class);
	          final Intent backupIntent = new Intent(getApplicationContext(),BackupManager.class);

	          // Set up the pending intents
	          updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

	          updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIdsFromIntent);

	          final PendingIntent pendingUpdate = PendingIntent.getBroadcast(getApplicationContext(), 0,
	                  updateIntent, PendingIntent.FLAG_UPDATE_CURRENT);

	          // Request code 0 and no flags give each widget an equal PendingIntent for the same
	          // backup intent.
	          PendingIntent pendingBackup = PendingIntent.getActivity(getApplicationContext(), 0, backupIntent,0);


remoteViews.setOnClickPendingIntent(R.id.appManagerWidget, pendingBackup);
appWidgetManager.updateAppWidget(widgetId, remoteViews);
	          
	       }
		   // Runs after the loop, so the service stops once every listed widget has been pushed.
		   stopSelf();

	      super.onStart(intent, startId);
	   }
	}

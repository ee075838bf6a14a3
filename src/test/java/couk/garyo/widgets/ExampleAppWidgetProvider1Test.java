/*
 * Checks under Robolectric that two widgets of ExampleAppWidgetProvider1, once
 * UpdateWidgetService1 has run, each open BackupManager when their button is tapped, and that the
 * service then stops itself.
 */
package couk.garyo.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import couk.garyo.filebrowser.BackupManager;
import filemanager.plusfree.features.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class ExampleAppWidgetProvider1Test {
	@Test
	public void updatedWidgetsOpenBackupManager() {
		Application app = RuntimeEnvironment.getApplication();
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
		// Creating widgets makes the shadow manager call onUpdate, which queues the service start
		// that the next line replays.
		int[] ids = widgets.createWidgets(ExampleAppWidgetProvider1.class, R.layout.widget_layout2, 2);
		UpdateWidgetService1 service = Robolectric.buildService(UpdateWidgetService1.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
		for (int id : ids) {
			widgets.getViewFor(id).findViewById(R.id.appManagerWidget).performClick();
			// Resolving the started intent checks which activity class the click targets, rather
			// than comparing intents field by field.
			assertEquals(BackupManager.class.getName(), app.getPackageManager().resolveActivity(shadowOf(app).getNextStartedActivity(), 0).activityInfo.name);
		}
		assertTrue(shadowOf(service).isStoppedBySelf());
	}
}

/*
 * Fires on the Timer's thread and posts an AdRefreshRunnable to the activity's handler, so the ad
 * work runs on the main thread.
 */
package hem.hthbhthbikinciuygulama.activity;

import java.util.TimerTask;

class AdRefreshTask extends TimerTask {
	
	final MainActivity activity;
	
	AdRefreshTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.handler.post(new AdRefreshRunnable(this));
	}

}

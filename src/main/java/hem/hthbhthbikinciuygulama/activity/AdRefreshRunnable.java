/*
 * Runs on the main thread after AdRefreshTask posts it, and shows or reloads the activity's
 * interstitial ad.
 */
package hem.hthbhthbikinciuygulama.activity;

class AdRefreshRunnable implements Runnable {

	final AdRefreshTask refreshTask;
	
	AdRefreshRunnable(AdRefreshTask refreshTask) {
		this.refreshTask = refreshTask;
	}

	@Override
	public void run() {
		refreshTask.activity.showInterstitialAd();
	}

}

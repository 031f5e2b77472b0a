/*
 * Ad listener that starts loading a new interstitial whenever the shown one is closed, so a
 * replacement loads before the next timer tick.
 */
package hem.hthbhthbikinciuygulama.activity;

class AdReloadListener extends com.google.android.gms.ads.AdListener {

	final MainActivity activity;
	
	AdReloadListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		this.activity.reloadInterstitialAd();
	}

}

/*
 * Base class for the banner loaders an AdRequest starts. Its destroy releases the loader's ad
 * view, and AdRequest calls it when no banner came.
 */
package callerid;

import com.calldorado.android.ad.adapter.AdNetworkAdapter;

/**
 * A banner loader that BannerLoadingService runs before the after-call screen opens (DfpAdapter):
 * it loads for one AdRequest and keeps the zone it loads for.
 */
public abstract class AdLoader extends AdNetworkAdapter {

    protected String zone;

    @Override
    public void destroy() {
        getAdView().destroy();
    }
}

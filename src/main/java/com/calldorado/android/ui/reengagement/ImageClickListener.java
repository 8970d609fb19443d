/*
 * Click handler for a banner image: it opens the host app's launch activity with the engagement's
 * prefix path as the intent data, then records the tracking event.
 */
package com.calldorado.android.ui.reengagement;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

final class ImageClickListener implements View.OnClickListener {

    final ReEngagementView owner;

    ImageClickListener(ReEngagementView dest) {
        owner = dest;
    }

    @Override
    public void onClick(View v) {
        final PackageManager pm = owner.getContext().getPackageManager();
        try {
            final Intent launchIntent = pm.getLaunchIntentForPackage(owner.getContext().getPackageName());
            if (launchIntent == null) {
                throw new PackageManager.NameNotFoundException();
            }
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            launchIntent.setData(Uri.parse(owner.engagement.getPrefixPath()));
            owner.getContext().startActivity(launchIntent);
            // Tracking runs only after startActivity returns, so a missing launch intent skips
            // both the launch and the event.
            owner.trackReEngagement();
        } catch (PackageManager.NameNotFoundException e) {
        }
    }
}

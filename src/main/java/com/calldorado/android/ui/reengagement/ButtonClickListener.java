/*
 * Click handler for the re-engagement button: it records the tracking event, then opens the host
 * app's launch activity with the engagement's prefix path as the intent data.
 */
package com.calldorado.android.ui.reengagement;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

final class ButtonClickListener implements View.OnClickListener {
    final ReEngagementView owner;

    ButtonClickListener(ReEngagementView dest) {
        owner = dest;
    }

    @Override
    public void onClick(View v) {
        final PackageManager pm = owner.getContext().getPackageManager();
        try {
            // Tracking runs before the launch intent is looked up, so a click is counted even when
            // no launch intent exists. That case throws NameNotFoundException, which is caught and
            // ignored.
            owner.trackReEngagement();
            final Intent launchIntent = pm.getLaunchIntentForPackage(owner.getContext().getPackageName());
            if (launchIntent == null) {
                throw new PackageManager.NameNotFoundException();
            }
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            launchIntent.setData(Uri.parse(owner.engagement.getPrefixPath()));
            owner.getContext().startActivity(launchIntent);
        } catch (PackageManager.NameNotFoundException e) {
        }
    }
}

package com.calldorado.android.ui.reengagement;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

/**
 * Same launch as the banner tap, except that tracking comes first.
 */
final class ButtonClickListener implements View.OnClickListener {
    final ReEngagementView owner;

    ButtonClickListener(ReEngagementView dest) {
        owner = dest;
    }

    @Override
    public void onClick(View v) {
        final PackageManager pm = owner.getContext().getPackageManager();
        try {
            // Tracked before the launch intent is looked up, so the event is recorded even when no
            // launch activity exists.
            owner.trackReEngagement();
            final Intent LaunchIntent = pm.getLaunchIntentForPackage(owner.getContext().getPackageName());
            if (LaunchIntent == null) {
                throw new PackageManager.NameNotFoundException();
            }
            LaunchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            LaunchIntent.setData(Uri.parse(owner.engagement.getPrefixPath()));
            owner.getContext().startActivity(LaunchIntent);
        } catch (PackageManager.NameNotFoundException e) {
        }
    }
}

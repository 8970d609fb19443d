/*
 * Builds a caller-ID profile from Config: clid, CST id and the screens of the stored app settings.
 * It activates the profile and sends it as JSON in a "config" request with the same id extras that
 * BaseIntentReceiver.extrasFor uses. Nothing is returned; the reply arrives later as a broadcast.
 */
package app.callerid;

import android.content.Context;
import android.content.Intent;

import com.calldorado.android.service.CalldoradoCommunicationService;

/**
 * Sends the server this app's caller-ID profile (its clid, CST id and the screens that are on)
 * and so asks for its configuration anew, as after a package is removed: a "config" request to
 * CalldoradoCommunicationService. The answer comes back as COMM_END.
 */
public class ConfigRequest {
	public void start(Context context) {
		Config config = CallStateProvider.getInstance(context).getConfig();
		CallerIdProfile profile = new CallerIdProfile();
		profile.setClid(config.getClid());
		profile.setCustomId(config.getCstId());
		profile.setScreen(config.loadAppSettings());
		// Activation comes before toJson, so the profile sent is the activated one.
		profile.activate();

		Intent request = new Intent(context, CalldoradoCommunicationService.class);
		// Same keys as BaseIntentReceiver.extrasFor; the receiver of the reply relies on them, so
		// keep the two in step.
		request.putExtra("requestType", "config");
		request.putExtra("clid", config.getClid());
		request.putExtra("guid", config.getGuid());
		request.putExtra("packageName", context.getPackageName());
		request.putExtra("profile", CallerIdProfile.toJson(profile).toString());
		context.startService(request);
	}
}

/*
 * Each queued intent is handled on the IntentService worker thread, one at a time. onHandleIntent
 * builds the reply, toJson flattens the extras, and post does the blocking HTTP exchange. The
 * reply is broadcast whether that exchange worked or not.
 */
package com.calldorado.android.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import app.callerid.Base64Encoder;
import app.callerid.ByteConverter;
import app.callerid.CallStateProvider;
import app.callerid.Config;
import app.callerid.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the caller-ID module's requests to the server and broadcasts each answer as COMM_END.
 * A request is an intent whose extras name its kind ("requestType": search, init, review or
 * config) and carry its values; they go to the server as one JSON object, POSTed to the address
 * that Config's ServerAddress holds at Config's pointer. The server answers with gzip-compressed
 * JSON (ReplyParser reads it), which travels Base64-encoded in "replyList"; a failure travels as
 * "errorString" instead. The request's extras go back in "requestBundle", and "senderClidInit"
 * names this app, so that only its own CommEndReceiver takes the answer.
 */
public class CalldoradoCommunicationService extends IntentService {
	private static final String TAG = CalldoradoCommunicationService.class.getSimpleName();

	public CalldoradoCommunicationService() {
		super(TAG);
	}

	@Override
	protected void onHandleIntent(Intent request) {
		// Missing extras become an empty Bundle, so keySet and requestBundle still work; such a
		// request posts an empty JSON object.
		Bundle extras = request.getExtras() != null ? request.getExtras() : new Bundle();
		Config config = CallStateProvider.getInstance(this).getConfig();
		Intent answer = new Intent("com.calldorado.android.intent.COMM_END");
		answer.setPackage(getPackageName());
		answer.putExtra("requestBundle", extras);
		try {
			String address = (String) config.getServerAddresses().get(config.getServerAddressPointer());
			Logger.debug(TAG, "Sending " + extras.getString("requestType") + " to " + address);
			// The bytes are encoded exactly as received, still compressed. The int cast of
			// Config's timeout is used for both the connect and the read limit.
			answer.putExtra("replyList", Base64Encoder.encode(post(address, toJson(extras), (int) config.getCtTimeout())));
		} catch (IOException | JSONException e) {
			Logger.error(TAG, "Request failed: " + e);
			answer.putExtra("errorString", e.toString());
		}
		// Set after the try, so a success and a caught failure both carry it.
		answer.putExtra("senderClidInit", config.getClid());
		sendBroadcast(answer);
	}

	private static JSONObject toJson(Bundle extras) throws JSONException {
		JSONObject body = new JSONObject();
		for (String key : extras.keySet()) {
			// wrap turns collections and arrays into JSONArray and keeps strings, numbers and
			// booleans as they are.
			body.put(key, JSONObject.wrap(extras.get(key)));
		}
		return body;
	}

	/** The answer's body; any status but 200 is a failure. */
	private static byte[] post(String address, JSONObject body, int timeout) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
		try {
			// HttpURLConnection reads these as milliseconds, and 0 means waiting without limit.
			connection.setConnectTimeout(timeout);
			connection.setReadTimeout(timeout);
			// Enabling output makes HttpURLConnection send the request as a POST.
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			OutputStream out = connection.getOutputStream();
			out.write(body.toString().getBytes(StandardCharsets.UTF_8));
			// The body has to be fully written and closed before getResponseCode sends the request
			// and waits for the answer.
			out.close();
			int status = connection.getResponseCode();
			// Every other status fails, including other 2xx codes such as 204.
			if (status != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + status + " from " + address);
			}
			InputStream in = connection.getInputStream();
			try {
				return ByteConverter.readAll(in);
			} finally {
				in.close();
			}
		} finally {
			// This runs on every path, including the status exception thrown above.
			connection.disconnect();
		}
	}
}

/*
 * Stand-in for ShareSDK's one-key share, a social sharing service that is not served by the
 * package registries: only the members the app calls. The setters keep what they are given;
 * show(Context) hands the title and the text, or the link when there is no text, to Android's own
 * share sheet instead of ShareSDK's platforms.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public class OnekeyShare {

	String address;
	String title;
	String titleUrl;
	String text;
	String url;
	String comment;
	String site;
	String siteUrl;
	String venueName;
	String venueDescription;
	float latitude;
	float longitude;
	boolean silent;
	boolean dialogMode;
	boolean ssoDisabled;
	View viewToShare;
	String platform;
	View editPageBackground;

	public void setAddress(String address) {
		this.address = address;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public void setSiteUrl(String siteUrl) {
		this.siteUrl = siteUrl;
	}

	public void setVenueName(String venueName) {
		this.venueName = venueName;
	}

	public void setVenueDescription(String venueDescription) {
		this.venueDescription = venueDescription;
	}

	public void setLatitude(float latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(float longitude) {
		this.longitude = longitude;
	}

	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public void setDialogMode() {
		this.dialogMode = true;
	}

	public void disableSSOWhenAuthorize() {
		this.ssoDisabled = true;
	}

	public void setViewToShare(View viewToShare) {
		this.viewToShare = viewToShare;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setEditPageBackground(View editPageBackground) {
		this.editPageBackground = editPageBackground;
	}

	public void show(Context context) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, text != null ? text : url);
		context.startActivity(Intent.createChooser(send, title));
	}
}

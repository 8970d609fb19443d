/*
 * Stores the latest portal objects and a banner flag as the server sends them, one synchronized
 * setter per field. All setters lock the same instance, so each write is finished before another
 * setter or any reader that locks this object can run.
 */
package com.calldorado.android;

import app.callerid.CampaignPortal;
import app.callerid.CampaignPortalBanner;
import app.callerid.CampaignPortalList;

/** Holds the newest campaign portal, its banner and the portal list the server sent. */
public class CampaignPortalProvider {
	private CampaignPortal campaignPortal;
	private CampaignPortalBanner campaignPortalBanner;
	private CampaignPortalList campaignPortalList;
	/**
	 * Unlike the three object fields, which start null, the flag starts as FALSE. Because it is a
	 * Boolean object and not a primitive, setBannerReceived(null) stores null.
	 */
	private Boolean bannerReceived = Boolean.FALSE;

	public synchronized void setCampaignPortal(CampaignPortal campaignPortal) {
		this.campaignPortal = campaignPortal;
	}

	public synchronized void setCampaignPortalBanner(CampaignPortalBanner campaignPortalBanner) {
		this.campaignPortalBanner = campaignPortalBanner;
	}

	public synchronized void setBannerReceived(Boolean bannerReceived) {
		this.bannerReceived = bannerReceived;
	}

	public synchronized void setCampaignPortalList(CampaignPortalList campaignPortalList) {
		this.campaignPortalList = campaignPortalList;
	}
}

/*
 * Hands the service itself across bindService, so a client in the same process can cast the binder
 * and call the service directly.
 */
package com.calldorado.android.ad;

import android.os.Binder;

/**
 * What binding to BannerLoadingService gives: the service itself, so the loaded banner can be
 * handed to it and taken from it.
 */
public class BannerBinder extends Binder {
    private final BannerLoadingService service;

    BannerBinder(BannerLoadingService service) {
        this.service = service;
    }

    public BannerLoadingService getService() {
        return service;
    }
}

/*
 * The four display kinds that ReEngagement.fromJson maps from type strings.
 */
package com.calldorado.model;

public enum ReEngagementType {

    STATIC_TEXT,
    STATIC_BANNER,
    DYNAMIC_TEXT,
    DYNAMIC_BANNER
}

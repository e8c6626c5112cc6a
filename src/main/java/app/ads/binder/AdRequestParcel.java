/*
 * Holds an immutable snapshot of one ad request and flattens it into a Parcel as 26 numbered
 * fields. The constructor takes values positionally, in the same order as the field ids 1 to 26
 * that writeToParcel uses. It replaces null extras, request extras and category exclusions with
 * empty containers. equals compares field by field, and hashCode hashes the same set of fields;
 * both leave out publisherInfo. The static CREATOR serves code that rebuilds an instance from a
 * Parcel.
 */
package app.ads.binder;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.api.DreamApiClient;
import app.parcel.ParcelableBase;
import app.safeparcel.ParcelHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AdRequestParcel extends ParcelableBase {

    /**
     * Used when unparceling, for example by AdLoaderStub when it reads transaction codes 1 and 5.
     */
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new android.support.v4.media.j_2(27);

    public final int versionCode;

    public final long timestamp;

    /**
     * Never null, because a null argument becomes an empty Bundle.
     */
    public final Bundle extras;

    public final int sourceType;

    public final List testDeviceIds;

    public final boolean designedForFamilies;

    public final int genderCode;

    public final boolean locationRequested;

    public final String contentUrl;

    public final MediationConfig mediationConfig;

    public final Location location;

    public final String requestAgent;

    /**
     * Never null, as with extras.
     */
    public final Bundle requestExtras;

    /**
     * Unlike extras and requestExtras, this may be null, because it is stored exactly as passed.
     */
    public final Bundle publisherExtras;

    public final List customTargetingKeys;

    public final String adUnitId;

    public final String appInfoUrl;

    public final boolean testRequest;

    /**
     * Not part of equals or hashCode, so two requests that differ only here compare equal.
     */
    public final PublisherInfo publisherInfo;

    public final int requestType;

    public final String pageUrl;

    /**
     * Never null, because a null list becomes an empty ArrayList.
     */
    public final List categoryExclusions;

    public final int maxAdContentRatingCode;

    public final String packageName;

    public final int targetingRevision;

    public final long expirationTimeMs;

    /**
     * Parameters map one to one, in order, onto the fields. For example, the 18th argument z3
     * becomes testRequest and is written as field 18. Lists and other objects are stored by
     * reference.
     */
    public AdRequestParcel(int i, long j, Bundle bundle, int i2, List list, boolean z, int i3, boolean z2, String str, MediationConfig mediationConfig, Location location, String str2, Bundle bundle2, Bundle bundle3, List list2, String str3, String str4, boolean z3, PublisherInfo publisherInfo, int i4, String str5, List list3, int i5, String str6, int i6, long j2) {
        this.versionCode = i;
        this.timestamp = j;
        this.extras = bundle == null ? new Bundle() : bundle;
        this.sourceType = i2;
        this.testDeviceIds = list;
        this.designedForFamilies = z;
        this.genderCode = i3;
        this.locationRequested = z2;
        this.contentUrl = str;
        this.mediationConfig = mediationConfig;
        this.location = location;
        this.requestAgent = str2;
        this.requestExtras = bundle2 == null ? new Bundle() : bundle2;
        this.publisherExtras = bundle3;
        this.customTargetingKeys = list2;
        this.adUnitId = str3;
        this.appInfoUrl = str4;
        this.testRequest = z3;
        this.publisherInfo = publisherInfo;
        this.requestType = i4;
        this.pageUrl = str5;
        this.categoryExclusions = list3 == null ? new ArrayList() : list3;
        this.maxAdContentRatingCode = i5;
        this.packageName = str6;
        this.targetingRevision = i6;
        this.expirationTimeMs = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        // null and objects of other types fail the instanceof check and compare unequal.
        if (!(obj instanceof AdRequestParcel)) {
            return false;
        }
        AdRequestParcel adRequestParcel = (AdRequestParcel) obj;
        // Primitives are compared with ==, Bundles through ParcelHelper.bundlesEqual and other
        // objects through DreamApiClient.areEqual. Evaluation stops at the first mismatch.
        return this.versionCode == adRequestParcel.versionCode && this.timestamp == adRequestParcel.timestamp && ParcelHelper.bundlesEqual(this.extras, adRequestParcel.extras) && this.sourceType == adRequestParcel.sourceType && DreamApiClient.areEqual(this.testDeviceIds, adRequestParcel.testDeviceIds) && this.designedForFamilies == adRequestParcel.designedForFamilies && this.genderCode == adRequestParcel.genderCode && this.locationRequested == adRequestParcel.locationRequested && DreamApiClient.areEqual(this.contentUrl, adRequestParcel.contentUrl) && DreamApiClient.areEqual(this.mediationConfig, adRequestParcel.mediationConfig) && DreamApiClient.areEqual(this.location, adRequestParcel.location) && DreamApiClient.areEqual(this.requestAgent, adRequestParcel.requestAgent) && ParcelHelper.bundlesEqual(this.requestExtras, adRequestParcel.requestExtras) && ParcelHelper.bundlesEqual(this.publisherExtras, adRequestParcel.publisherExtras) && DreamApiClient.areEqual(this.customTargetingKeys, adRequestParcel.customTargetingKeys) && DreamApiClient.areEqual(this.adUnitId, adRequestParcel.adUnitId) && DreamApiClient.areEqual(this.appInfoUrl, adRequestParcel.appInfoUrl) && this.testRequest == adRequestParcel.testRequest && this.requestType == adRequestParcel.requestType && DreamApiClient.areEqual(this.pageUrl, adRequestParcel.pageUrl) && DreamApiClient.areEqual(this.categoryExclusions, adRequestParcel.categoryExclusions) && this.maxAdContentRatingCode == adRequestParcel.maxAdContentRatingCode && DreamApiClient.areEqual(this.packageName, adRequestParcel.packageName) && this.targetingRevision == adRequestParcel.targetingRevision && this.expirationTimeMs == adRequestParcel.expirationTimeMs;
    }

    @Override
    public final int hashCode() {
        // Boxes the primitive fields and hashes them together with the object fields in
        // declaration order, skipping publisherInfo just as equals does.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.versionCode), Long.valueOf(this.timestamp), this.extras, Integer.valueOf(this.sourceType), this.testDeviceIds, Boolean.valueOf(this.designedForFamilies), Integer.valueOf(this.genderCode), Boolean.valueOf(this.locationRequested), this.contentUrl, this.mediationConfig, this.location, this.requestAgent, this.requestExtras, this.publisherExtras, this.customTargetingKeys, this.adUnitId, this.appInfoUrl, Boolean.valueOf(this.testRequest), Integer.valueOf(this.requestType), this.pageUrl, this.categoryExclusions, Integer.valueOf(this.maxAdContentRatingCode), this.packageName, Integer.valueOf(this.targetingRevision), Long.valueOf(this.expirationTimeMs)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginObject returns the start position that finishObject needs to close the object, so
        // every field write must happen between those two calls.
        int start = ParcelHelper.beginObject(parcel, 20293);
        // Each primitive field gets an explicit header with its id and byte size, 4 for ints and 8
        // for longs, followed by the raw value.
        ParcelHelper.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        ParcelHelper.writeHeader(parcel, 2, 8);
        parcel.writeLong(this.timestamp);
        // Bundles, lists, strings and parcelables go through helpers that take the field id
        // directly, with no separate writeHeader call before them.
        ParcelHelper.writeBundle(parcel, 3, this.extras);
        ParcelHelper.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.sourceType);
        ParcelHelper.writeList(parcel, 5, this.testDeviceIds);
        ParcelHelper.writeHeader(parcel, 6, 4);
        // Booleans are stored as 4-byte ints, 1 for true and 0 for false.
        parcel.writeInt(this.designedForFamilies ? 1 : 0);
        ParcelHelper.writeHeader(parcel, 7, 4);
        parcel.writeInt(this.genderCode);
        ParcelHelper.writeHeader(parcel, 8, 4);
        parcel.writeInt(this.locationRequested ? 1 : 0);
        ParcelHelper.writeString(parcel, 9, this.contentUrl);
        // Nested parcelables receive the same flags value i that this call received.
        ParcelHelper.writeParcelable(parcel, 10, this.mediationConfig, i);
        ParcelHelper.writeParcelable(parcel, 11, this.location, i);
        ParcelHelper.writeString(parcel, 12, this.requestAgent);
        ParcelHelper.writeBundle(parcel, 13, this.requestExtras);
        ParcelHelper.writeBundle(parcel, 14, this.publisherExtras);
        ParcelHelper.writeList(parcel, 15, this.customTargetingKeys);
        ParcelHelper.writeString(parcel, 16, this.adUnitId);
        ParcelHelper.writeString(parcel, 17, this.appInfoUrl);
        ParcelHelper.writeHeader(parcel, 18, 4);
        parcel.writeInt(this.testRequest ? 1 : 0);
        ParcelHelper.writeParcelable(parcel, 19, this.publisherInfo, i);
        ParcelHelper.writeHeader(parcel, 20, 4);
        parcel.writeInt(this.requestType);
        ParcelHelper.writeString(parcel, 21, this.pageUrl);
        ParcelHelper.writeList(parcel, 22, this.categoryExclusions);
        ParcelHelper.writeHeader(parcel, 23, 4);
        parcel.writeInt(this.maxAdContentRatingCode);
        ParcelHelper.writeString(parcel, 24, this.packageName);
        ParcelHelper.writeHeader(parcel, 25, 4);
        parcel.writeInt(this.targetingRevision);
        ParcelHelper.writeHeader(parcel, 26, 8);
        parcel.writeLong(this.expirationTimeMs);
        // Closes the object after field 26, so any new field must be written before this call
        // under its own id.
        ParcelHelper.finishObject(parcel, start);
    }
}

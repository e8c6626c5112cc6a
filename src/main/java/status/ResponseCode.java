package status;

import java.util.Arrays;
import java.util.List;

/**
 * Play Billing response codes. Each constant's ordinal is its code, so asList().get(code) finds
 * it; codes outside 0..8 have no entry and get() throws.
 */
public enum ResponseCode {
    OK,
    USER_CANCELED,
    SERVICE_UNAVAILABLE,
    BILLING_UNAVAILABLE,
    ITEM_UNAVAILABLE,
    DEVELOPER_ERROR,
    ERROR,
    ITEM_ALREADY_OWNED,
    ITEM_NOT_OWNED;

    public static List<ResponseCode> asList() {
        return Arrays.asList(values());
    }
}

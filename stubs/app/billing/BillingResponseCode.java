// Stand-in for Play Billing's fixed BillingResults (response codes with their messages).
package app.billing;

public final class BillingResponseCode {
    public static final BillingResult OK = create(0, "");
    public static final BillingResult SERVICE_TIMEOUT = create(-3, "Timeout communicating with service.");
    public static final BillingResult SERVICE_DISCONNECTED = create(-1, "Service connection is disconnected.");
    public static final BillingResult BILLING_UNAVAILABLE = create(3, "Billing service unavailable on device.");
    public static final BillingResult INTERNAL_ERROR = create(6, "An internal error occurred.");
    public static final BillingResult ASYNC_TASK_FAILED = create(6, "An internal error occurred.");
    public static final BillingResult CLIENT_CONNECTING = create(5, "Client is already in the process of connecting to billing service.");
    public static final BillingResult NO_PURCHASES_LISTENER = create(5, "Please provide a valid purchases listener.");
    public static final BillingResult SUBSCRIPTIONS_NOT_SUPPORTED = create(-2, "Client does not support subscriptions.");
    public static final BillingResult EXTRA_PARAMS_NOT_SUPPORTED = create(-2, "Client does not support extra params.");
    public static final BillingResult MULTI_ITEM_NOT_SUPPORTED = create(-2, "Client does not support multi-item purchases.");
    public static final BillingResult PRODUCT_DETAILS_NOT_SUPPORTED = create(-2, "Client does not support ProductDetails.");
    public static final BillingResult OFFER_ID_TOKEN_NOT_SUPPORTED = create(-2, "Client does not support offer_id_token.");
    public static final BillingResult API_VERSION_NOT_V9 = create(-2, "Client does not support get purchase history.");
    public static final BillingResult EMPTY_SKU_TYPE = create(5, "SKU type can't be empty.");
    public static final BillingResult EMPTY_SKU_LIST = create(5, "SKU list can't be empty.");
    public static final BillingResult INVALID_PURCHASE_TOKEN = create(5, "Invalid purchase token.");
    public static final BillingResult INVALID_PRODUCT_TYPE = create(5, "Invalid product type.");

    public static BillingResult create(int responseCode, String debugMessage) {
        return new BillingResult(responseCode, debugMessage);
    }
}

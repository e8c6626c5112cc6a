// Stand-in for Play Billing's BillingLogger interface.
package app.billing;

public interface EventLogger {
}

// Stand-in for the Braintree payments fragment (com.braintreepayments.api.BraintreeFragment); used only as a field type.
package com.braintreepayments.api;

public class BraintreeFragment {
}

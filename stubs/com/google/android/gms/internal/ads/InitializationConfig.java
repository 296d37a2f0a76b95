// Stand-in for the mobile ads SDK: an object handed to the backend at initialisation.
package com.google.android.gms.internal.ads;

public class InitializationConfig {
}

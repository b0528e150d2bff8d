// Stand-in for Google's sign-in: a failure to get a token.
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {
}

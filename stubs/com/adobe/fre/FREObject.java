// Stand-in for the AIR runtime's ActionScript value.
package com.adobe.fre;

/**
 * Empty here, unlike AIR's FREObject, which offers value accessors.
 */
public class FREObject {
}

// Stand-in for the AIR runtime's ActionScript value, only a type here.
package com.adobe.fre;

public class FREObject {
}

/*
 * Stand-in for vivo's ad SDK (stubs/): not the real SDK. It has only the members that this
 * project calls; see README.
 */
package com.vivo.mobilead.model;

public class VLocation {
}

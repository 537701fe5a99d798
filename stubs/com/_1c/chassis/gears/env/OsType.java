/*
 * Stand-in for the chassis gears OS type enum, whose library is not served here: only the
 * constants that the packaging model maps to.
 */
package com._1c.chassis.gears.env;

public enum OsType {

	LINUX,
	WINDOWS,
	MAC_OS

}

/*
 * Stand-in for the chassis gears architecture enum, whose library is not served here: only the
 * constants that the packaging model maps to.
 */
package com._1c.chassis.gears.env;

public enum Architecture {

	X86,
	X86_64

}

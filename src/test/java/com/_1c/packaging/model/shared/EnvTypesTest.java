/*
 * Tests of the architecture and OS type enums: lookup by name and the mapping to and from gears.
 */
package com._1c.packaging.model.shared;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Optional;

import org.junit.jupiter.api.Test;

/**
 * Both enums are checked for name lookup and for the mapping to and from the gears enums of the
 * same names.
 */
class EnvTypesTest {

	@Test
	void architectureByNameIgnoresCase() {

		// Lookup ignores case, and fromString answers like findByName; an unknown name such as
		// "amd64" gives an empty Optional, but empty text throws instead, and toString prints the
		// lowercase name.
		assertEquals(Optional.of(Architecture.X86_64), Architecture.findByName("X86_64"));
		assertEquals(Optional.of(Architecture.X86_64), Architecture.fromString("x86_64"));
		assertEquals(Optional.of(Architecture.X86), Architecture.findByName("x86"));
		assertEquals(Optional.empty(), Architecture.findByName("amd64"));
		assertThrows(IllegalArgumentException.class, () -> Architecture.findByName(""));
		assertEquals("x86_64", Architecture.X86_64.toString());

	}

	@Test
	void architectureGoesToGearsAndBack() {

		// Only X86 and X86_64 are looped because the gears enum has just those constants; toGears
		// keeps the constant name and fromGears must undo it.
		for (Architecture arch : new Architecture[] {Architecture.X86, Architecture.X86_64}) {
			assertEquals(arch.name(), arch.toGears().name());
			assertEquals(arch, Architecture.fromGears(arch.toGears()));
		}
		// ANYARCH has no gears constant to map to, so toGears must throw IllegalStateException
		// rather than return something.
		assertThrows(IllegalStateException.class, Architecture.ANYARCH::toGears);

	}

	@Test
	void osTypeByNameIgnoresCase() {

		// "MacOS" and "macOS" both find MAC_OS, while "osx" is no alias and gives empty;
		// getDisplayName keeps the mixed-case "macOS".
		assertEquals(Optional.of(OsType.MAC_OS), OsType.findByName("MacOS"));
		assertEquals(Optional.of(OsType.MAC_OS), OsType.findByName("macOS"));
		assertEquals(Optional.of(OsType.WINDOWS), OsType.findByName("windows"));
		assertEquals(Optional.empty(), OsType.findByName("osx"));
		assertThrows(IllegalArgumentException.class, () -> OsType.findByName(""));
		assertEquals("macOS", OsType.MAC_OS.getDisplayName());

	}

	@Test
	void osTypeGoesToGearsAndBack() {

		// LINUX, WINDOWS and MAC_OS must round-trip by name; ANYOS, like ANYARCH, must throw when
		// mapped.
		for (OsType os : new OsType[] {OsType.LINUX, OsType.WINDOWS, OsType.MAC_OS}) {
			assertEquals(os.name(), os.toGears().name());
			assertEquals(os, OsType.fromGears(os.toGears()));
		}
		assertThrows(IllegalStateException.class, OsType.ANYOS::toGears);

	}

}

/*
 * Maps a target CPU architecture between lowercase text names and the chassis gears architecture
 * enum. Lookup by name ignores case and returns an empty Optional for unknown names, while
 * conversion to and from gears is strict, since ANYARCH has no gears counterpart.
 */
package com._1c.packaging.model.shared;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public enum Architecture {

	X86("x86", com._1c.chassis.gears.env.Architecture.X86),
	X86_64("x86_64", com._1c.chassis.gears.env.Architecture.X86_64),
	ANYARCH("anyarch", null);

	private final String name;
	/**
	 * Null only for ANYARCH; toGears relies on this to reject it.
	 */
	private final com._1c.chassis.gears.env.Architecture gearsValue;

	@Nonnull
	public static Optional<Architecture> findByName(String name) {

		// Matching ignores case, so "X86_64" and "x86_64" both give X86_64; any other text, such
		// as "amd64", gives an empty Optional.
		Preconditions.checkArgument(!Strings.isNullOrEmpty(name), "name must not be null or empty");

		if ("x86".equalsIgnoreCase(name)) {
			return Optional.of(X86);
		} else if ("x86_64".equalsIgnoreCase(name)) {
			return Optional.of(X86_64);
		} else if ("anyarch".equalsIgnoreCase(name)) {
			return Optional.of(ANYARCH);
		}

		return Optional.empty();

	}

	@Nonnull
	public static Optional<Architecture> fromString(String name) {
		return findByName(name);
	}

	@Nonnull
	public static Architecture fromGears(com._1c.chassis.gears.env.Architecture gearsArch) {

		Preconditions.checkArgument(gearsArch != null, "gearsArch must not be null");

		switch (gearsArch) {
			case X86_64: return X86_64;
			case X86: return X86;
			// Any other gears constant throws, so ANYARCH is never produced here.
			default:
				throw new IllegalArgumentException(
					"Unknown chassis gears Architecture " + gearsArch.name()
				);
		}

	}

	Architecture(String name, @Nullable com._1c.chassis.gears.env.Architecture gearsValue) {
		this.name = name;
		this.gearsValue = gearsValue;
	}

	@Nonnull
	public com._1c.chassis.gears.env.Architecture toGears() {
		Preconditions.checkState(gearsValue != null, "Cannot convert ANYARCH to a specific architecture");
		return gearsValue;
	}

	@Nonnull
	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}

}

/*
 * Stand-in for the chassis gears semantic version, whose library is not served here: parsing,
 * ordering, equality and text are handed on to java-semver's Version.
 */
package com._1c.chassis.gears.versions;

import com.github.zafarkhaja.semver.Version;
import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;

public final class SemanticVersion implements Comparable<SemanticVersion> {

	private final Version version;

	@Nonnull
	public static SemanticVersion parse(String text) {

		Preconditions.checkArgument(text != null, "text must not be null");
		return new SemanticVersion(Version.parse(text));

	}

	private SemanticVersion(Version version) {
		this.version = version;
	}

	@Override
	public int compareTo(SemanticVersion other) {
		return version.compareTo(other.version);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof SemanticVersion && version.equals(((SemanticVersion) o).version);
	}

	@Override
	public int hashCode() {
		return version.hashCode();
	}

	@Override
	public String toString() {
		return version.toString();
	}

}

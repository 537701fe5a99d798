/*
 * Identifies a component by id, semantic version, OS type and architecture, all required and
 * non-null after construction. There are two notions of identity: equals and hashCode compare all
 * four fields, while isSame and the version comparator treat keys with equal id, OS and
 * architecture as one component that differs only in version. The string form joins the four parts
 * with colons.
 */
package com._1c.packaging.model.shared;

import com._1c.chassis.gears.versions.SemanticVersion;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.util.Comparator;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.Immutable;

/**
 * Fully identifies component.
 */
@Immutable
public final class ComponentKey {

	/**
	 * Orders only versions of one component: keys with a different id, architecture or OS type
	 * throw IllegalArgumentException instead of being ordered, so this must not be used to sort a
	 * mix of components.
	 */
	public static final Comparator<ComponentKey> VERSION_DIFFERS_COMPARATOR = (o1, o2) -> {

		Preconditions.checkArgument(o1.getId().equals(o2.getId()),
			"IDs are not same! o1 = %s, o2 = %s", o1, o2);

		Preconditions.checkArgument(o1.getArchitecture().equals(o2.getArchitecture()),
			"Architectures are not same! o1 = %s, o2 = %s",
			o1, o2);

		Preconditions.checkArgument(o1.getOsType().equals(o2.getOsType()),
			"OsTypes are not same! o1 = %s, o2 = %s",
			o1, o2);

		return o1.getVersion().compareTo(o2.getVersion());

	};

	private final String id;
	private final SemanticVersion version;
	private final OsType osType;
	private final Architecture architecture;

	public ComponentKey(String id, SemanticVersion version, OsType osType, Architecture architecture) {

		Preconditions.checkArgument(!Strings.isNullOrEmpty(id), "ID must not be null or empty");
		Preconditions.checkArgument(version != null, "version must not be null");
		Preconditions.checkArgument(osType != null, "osType must not be null");
		Preconditions.checkArgument(architecture != null, "architecture must not be null");

		this.id = id;
		this.version = version;
		this.osType = osType;
		this.architecture = architecture;

	}

	@Nonnull
	public String getId() {
		return id;
	}

	@Nonnull
	public SemanticVersion getVersion() {
		return version;
	}

	@Nonnull
	public OsType getOsType() {
		return osType;
	}

	@Nonnull
	public Architecture getArchitecture() {
		return architecture;
	}

	/**
	 * True when both keys name the same component whatever their versions, e.g. id foo at 1.0 and
	 * at 2.0 on linux/x86_64 match.
	 */
	public boolean isSame(ComponentKey key) {
		Preconditions.checkArgument(key != null, "key must not be null");
		return id.equals(key.getId()) && architecture.equals(key.getArchitecture()) && osType.equals(key.getOsType());
	}

	@Override
	public boolean equals(Object o) {
		if(this == o)
			{ return true; }
		if(o == null || getClass() != o.getClass())
			{ return false; }
		ComponentKey that = (ComponentKey) o;
		// Enum fields are compared by identity, matching their use in hashCode below.
		return Objects.equals(id, that.id) && Objects.equals(version, that.version) && osType == that.osType
			&& architecture == that.architecture;
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, version, osType, architecture);
	}

	@Override
	public String toString() {
		return id + ":" + version + ":" + osType.getName() + ":" + architecture.getName();
	}

}

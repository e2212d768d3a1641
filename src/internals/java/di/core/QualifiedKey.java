/*
 * Pairs a type with a qualifier class to key bindings, using Unqualified when no qualifier
 * applies. Equality and the hash both use the type and the qualifier.
 */
package di.core;

public final class QualifiedKey {
	public final Class qualifier;
	public final Class type;

	public QualifiedKey(Class qualifier, Class type) {
		this.qualifier = qualifier;
		this.type = type;
    }

	public static QualifiedKey unqualified(Class clazz) {
    return new QualifiedKey(Unqualified.class, clazz);
  }

  @Override
  public boolean equals(Object object) {
    if(this == object) {
		return true;
	}
    if(object == null || getClass() != object.getClass()) {
		return false;
	}
    QualifiedKey other = (QualifiedKey) object;
    return type.equals(other.type) && qualifier.equals(other.qualifier);
  }

  @Override
  public int hashCode() {
    return 31 * type.hashCode() + qualifier.hashCode();
  }

  @Override
  public String toString() {
    // Unqualified keys print only the type name; any other key puts "@", the qualifier's name and
    // a space before the type name.
    return qualifier == Unqualified.class
        ? type.getName()
        : "@" + qualifier.getName() + " " + type.getName();
  }
}

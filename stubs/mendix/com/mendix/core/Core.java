// Stand-in for the Mendix runtime (the host that loads this module); not the real runtime.
// It holds just the members that the module calls, over an in-memory object store, and two
// calls of its own that play the host's part: createSystemContext and defineMicroflow.
package com.mendix.core;

import com.mendix.logging.ILogNode;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixIdentifier;
import com.mendix.systemwideinterfaces.core.IMendixObject;

import java.util.HashMap;
import java.util.Map;

public final class Core {
	/** A microflow of the app's model, as the host's part defines it (the stand-in's own). */
	public interface Microflow {
		Object execute(IContext context, Map<String, Object> params) throws Exception;
	}

	private static long nextId = 1;
	private static final Map<Long, StoredObject> objects = new HashMap<Long, StoredObject>();
	private static final Map<String, Microflow> microflows = new HashMap<String, Microflow>();

	private Core() {
	}

	/** The stand-in's own: makes a new context, as the host does for a session. */
	public static IContext createSystemContext() {
		return new IContext() {
		};
	}

	/** The stand-in's own: defines (or replaces) the microflow that execute runs under this name. */
	public static void defineMicroflow(String name, Microflow microflow) {
		microflows.put(name, microflow);
	}

	/** A new, uncommitted object, which only the context that made it can retrieve. */
	public static IMendixObject instantiate(IContext context, String entityName) {
		StoredObject object = new StoredObject(context, entityName, nextId++);
		objects.put(object.id, object);
		return object;
	}

	/** The stand-in knows no entity inheritance: an entity is a subclass of itself alone. */
	public static boolean isSubClassOf(String superClass, String type) {
		return superClass.equals(type);
	}

	/** The object of that id: a committed one from any context, an uncommitted one from the context that made it; else null. */
	public static IMendixObject retrieveId(IContext context, IMendixIdentifier id) throws CoreException {
		StoredObject object = objects.get(id.toLong());
		return object != null && (object.committed || object.context == context) ? object : null;
	}

	public static void commit(IContext context, IMendixObject object) throws CoreException {
		((StoredObject) object).committed = true;
	}

	public static void delete(IContext context, IMendixObject object) {
		objects.remove(object.getId().toLong());
	}

	public static ILogNode getLogger(String name) {
		return message -> System.err.println(name + " - " + message);
	}

	/** Runs the microflow defined under that name; an unknown name, or a microflow that fails, gives CoreException. */
	public static Object execute(IContext context, String microflowName, Map<String, Object> params) throws CoreException {
		Microflow microflow = microflows.get(microflowName);
		if (microflow == null)
			throw new CoreException("Unknown microflow: " + microflowName);
		try {
			return microflow.execute(context, params);
		} catch (Exception e) {
			throw new CoreException("Microflow " + microflowName + " failed", e);
		}
	}

	private static final class StoredObject implements IMendixObject {
		private final IContext context;
		private final String type;
		private final long id;
		private final Map<String, Object> values = new HashMap<String, Object>();
		private boolean committed;

		StoredObject(IContext context, String type, long id) {
			this.context = context;
			this.type = type;
			this.id = id;
		}

		@Override
		public Object getValue(IContext context, String memberName) {
			return values.get(memberName);
		}

		@Override
		public void setValue(IContext context, String memberName, Object value) {
			values.put(memberName, value);
		}

		@Override
		public IMendixIdentifier getId() {
			return () -> id;
		}

		@Override
		public String getType() {
			return type;
		}
	}
}

/*
 * Answers a replication ping with a NodeID built from the configured operator value; it reads
 * nothing from the request, opens no data-store transaction and takes no registry lock.
 */
package jeus.uddi.judy.function;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.registry.RegistryEngine;
import com.renmeno.juddi.util.Config;

import jeus.uddi.judy.datatype.response.NodeID;

/**
 * do_ping (replication API): answers with this node's ID.
 */
public class DoPingFunction extends RegistryFunction {

	public DoPingFunction(RegistryEngine registry) {
		super(registry, false);
	}

	@Override
	RegistryObject run(RegistryObject regObject) throws RegistryException {
		return new NodeID(Config.getOperator());
	}
}

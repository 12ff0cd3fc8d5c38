/*
 * Each getGenerator call builds a new generator of the matching kind from the shared parser and
 * the given symbol table. The factory keeps no generator between calls. The base type mapping is
 * only stored and returned here.
 */
package jeus.webservices.ext.wsdlj2ee.touddi;

import javax.wsdl.Binding;
import javax.wsdl.PortType;
import javax.wsdl.Service;

import jeus.webservices.ext.wsdlj2ee.touddi.v3.J2eeBindingGenerator;
import jeus.webservices.ext.wsdlj2ee.touddi.v3.J2eePortTypeGenerator;
import jeus.webservices.ext.wsdlj2ee.touddi.v3.J2eeServiceGenerator;

import org.apache.axis.wsdl.symbolTable.BaseTypeMapping;
import org.apache.axis.wsdl.symbolTable.SymbolTable;

/**
 * Hands out the UDDI v3 generators of the parser's port types, bindings and services.
 */
public class JavaGeneratorFactory implements GeneratorFactory {
    /**
     * Final and shared by every generator this factory creates.
     */
    private final Parser parser;
    /**
     * Null until setBaseTypeMapping is called. No getGenerator method reads it.
     */
    private BaseTypeMapping btm;

    public JavaGeneratorFactory(Parser parser) {
        this.parser = parser;
    }

    public Generator getGenerator(PortType portType, SymbolTable symbolTable) {
        return new J2eePortTypeGenerator(parser, portType, symbolTable);
    }

    public Generator getGenerator(Binding binding, SymbolTable symbolTable) {
        return new J2eeBindingGenerator(parser, binding, symbolTable);
    }

    public Generator getGenerator(Service service, SymbolTable symbolTable) {
        return new J2eeServiceGenerator(parser, service, symbolTable);
    }

    public void setBaseTypeMapping(BaseTypeMapping btm) {
        this.btm = btm;
    }

    public BaseTypeMapping getBaseTypeMapping() {
        return btm;
    }
}

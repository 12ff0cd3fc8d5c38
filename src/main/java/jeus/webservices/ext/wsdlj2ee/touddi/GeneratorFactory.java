package jeus.webservices.ext.wsdlj2ee.touddi;

import org.apache.axis.wsdl.symbolTable.BaseTypeMapping;
import org.apache.axis.wsdl.symbolTable.SymbolTable;

import javax.wsdl.Binding;
import javax.wsdl.PortType;
import javax.wsdl.Service;

public interface GeneratorFactory {
    /**
     * Returns the generator for the given PortType. Parser runs these before the binding and
     * service generators.
     */
    public Generator getGenerator(
        PortType portType,
        SymbolTable symbolTable);
    /**
     * Returns the generator for the given
     * {@link javax.wsdl.Binding Binding}.
     *
     * @param binding The {@link javax.wsdl.Binding Binding}.
     * @param symbolTable The symbol table of the parsed WSDL.
     */
    public Generator getGenerator(
        Binding binding,
        SymbolTable symbolTable);
    /**
     * Returns the generator for the given
     * {@link javax.wsdl.Service Service}.
     *
     * @param service The {@link javax.wsdl.Service Service}.
     * @param symbolTable The symbol table of the parsed WSDL.
     */
    public Generator getGenerator(
        Service service,
        SymbolTable symbolTable);
    /**
     * Parser.setup sets the mapping here, and run then reads it back through getBaseTypeMapping to
     * build its SymbolTable.
     */
    public void setBaseTypeMapping(BaseTypeMapping btm);
    public BaseTypeMapping getBaseTypeMapping();
}

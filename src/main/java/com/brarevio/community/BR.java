package com.brarevio.community;

/**
 * The module's binding ids under the name the data binding compiler gives them. The ids are declared
 * in BindingVariables, the name this module's bindings use, so both names give the same values.
 */
public class BR extends BindingVariables {
}

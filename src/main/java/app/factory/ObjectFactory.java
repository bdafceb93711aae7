/*
 * Contract for building an ObjectFactory from a Class and a SubmitPayment.
 */
package app.factory;

import payment.SubmitPayment;

public interface ObjectFactory {
    ObjectFactory create(Class clazz, SubmitPayment payment);
}

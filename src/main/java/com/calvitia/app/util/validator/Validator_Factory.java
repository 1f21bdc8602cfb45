/*
 * Dagger factory that returns a new Validator from each get() or newValidator() call, while
 * create() always gives the one shared factory.
 */
package com.calvitia.app.util.validator;

import dagger.internal.Factory;

public final class Validator_Factory implements Factory<Validator> {
  private static final Validator_Factory INSTANCE = new Validator_Factory();

  @Override
  public Validator get() {
    return new Validator();
  }

  public static Validator_Factory create() {
    return INSTANCE;
  }

  public static Validator newValidator() {
    return new Validator();
  }
}

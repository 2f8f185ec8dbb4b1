/*
 * Declares, with no method bodies, a type-system query surface. Implementers answer yes/no
 * questions about type, constructor and class-id references and give counts and indexed access to
 * arguments. They also build intersection, flexible, nullable and captured types. The interface
 * holds no state and fixes no call order; every contract lives only in the signatures. Parameter
 * names often differ from their declared types, so go by the types.
 */
package quadalor;

import java.util.ArrayList;
import java.util.Collection;

import common.ArgumentSource;
import markers.AcceptConnectionRequestViewModel;
import markers.ArgumentListRef;
import markers.ClassIdRef;
import markers.ConstructorRef;
import markers.LoadRequest;
import markers.OperandRef;
import markers.ScreenState;
import markers.TypeRef;
import model.ParameterType;
import types.ConcreteType;
import types.DeleteMessageDialog;
import types.FlexibleType;
import types.IntersectionType;
import types.ItemTypeMarker;
import types.RawType;
import types.TypeArgument;

public interface QuadaLorContext {
    boolean isCapturedType(TypeRef typeCheckerState);

    int countArguments(ConstructorRef isArrayType);

    /**
     * The only count that takes the same ArgumentListRef is getParameterCount. No bounds check is
     * declared, so what an index outside that count does is left to the implementation.
     */
    TypeArgument getArgument(ArgumentListRef arrayType, int index);

    boolean isNothingType(ClassIdRef isOneOfAnyType);

    boolean isStubType(TypeRef type);

    /**
     * The parameter is a raw ArrayList, so element types are not checked at compile time. Callers
     * must put in exactly what the implementation casts to.
     */
    IntersectionType createIntersection(ArrayList types);

    boolean isIntegerLiteral(ConstructorRef constructor);

    boolean isInlineClass(ConstructorRef constructor);

    int getParameterCount(ArgumentListRef list);

    boolean isFlexible(TypeRef type);

    AcceptConnectionRequestViewModel getTypeConstructor(ParameterType type);

    /**
     * Of the methods taking a FlexibleType, this one, upperBound, makeNullable and makeSimple all
     * return a ConcreteType. asFlexibleType is the declared way to get a FlexibleType from a
     * ClassIdRef.
     */
    ConcreteType lowerBound(FlexibleType type);

    IntersectionType intersect(OperandRef first, OperandRef second);

    boolean isTypeVariable(ScreenState recordedTypeVariablesChecker2);

    boolean isDenotable(TypeRef globalStubProviderChecker);

    ConcreteType upperBound(FlexibleType type);

    ConcreteType makeNullable(FlexibleType type);

    /**
     * The raw Collection result has untyped elements, so callers cast each one themselves.
     */
    Collection getSupertypes(TypeRef type);

    boolean isPrimitive(ConstructorRef constructor);

    boolean isMarkedNullable(TypeRef type);

    TypeArgument getArgumentFrom(ArgumentSource source);

    ConcreteType withNullability(TypeRef type);

    /**
     * This is one of four void methods, with clearCaches, reportError and setOrigin. Their only
     * effect can be a side effect, so callers cannot check the outcome through a return value.
     */
    void recordSubtype(ClassIdRef nonStubTypeConstructorChecker);

    boolean isAnyType(ConstructorRef typeSystemState);

    ParameterType getTypeArgument(ConstructorRef constructor, int index);

    boolean isSameTypeArgument(ParameterType firstArgument, ConstructorRef secondArgument);

    void clearCaches(TypeRef typeConstructorMarker);

    void reportError(TypeRef type);

    StubBuilder getStubBuilder(TypeRef type);

    boolean isCaptured(ClassIdRef typeSystemState);

    LoadRequest getSubstitutor(ScreenState type);

    boolean isEmptyIntersection(IntersectionType type);

    ConcreteType getLowerBoundIfFlexible(ClassIdRef type);

    ConstructorInfo getConstructorOf(ScreenState type);

    boolean isNothingConstructor(ConstructorRef typeSystemState);

    ConcreteType getUpperBound(ClassIdRef fastUpperFlexibleTypeChecker);

    DeleteMessageDialog getArgumentsOf(ClassIdRef type);

    ScreenState asCaptured(ConcreteType type);

    FlexibleType asFlexibleType(ClassIdRef type);

    IntersectionType getIntersectionOf(ScreenState typeConstructorChecker);

    boolean isEqualTypes(TypeRef diagnosticSink, TypeRef typeCheckerState);

    AcceptConnectionRequestViewModel getTypeConstructorOfArgument(TypeArgument typeArgumentChecker);

    ConcreteType getOriginalType(TypeRef type);

    /**
     * This is indexed together with getArgumentCountOf on the same ClassIdRef; valid indexes
     * presumably run from zero up to that count.
     */
    TypeArgument getArgumentAt(ClassIdRef type, int index);

    int getArgumentCountOf(ClassIdRef type);

    boolean isStarProjection(TypeArgument argument);

    ScreenState getCapturedKind(TypeRef type);

    /**
     * The result is again a raw Collection, so element casts fall to the caller.
     */
    Collection getPossibleTypes(ConstructorRef constructor);

    IntersectionType createIntersectionOf(TypeArgument argument);

    ClassIdRef unwrapNullability(ClassIdRef seenStubsChecker);

    boolean isSingleClassifier(ClassIdRef localStubProviderChecker);

    boolean isTypeParameterOf(ScreenState type);

    ConcreteType makeDefinitelyNotNull(TypeRef type);

    boolean hasRecursiveBounds(ClassIdRef type);

    boolean areSameConstructors(ConstructorRef seenStubsChecker3, ConstructorRef computedSubtypePredicate);

    ArgumentListRef getClassifierOf(TypeRef type);

    ConcreteType createFlexibleType(ItemTypeMarker memoizedSty3);

    void setOrigin(TypeRef seenStubsChecker2, ConstructorRef computedNothingSty);

    ConcreteType getIntegerType(ClassIdRef successiveArguments);

    IntersectionType createCapturedIntersection(ClassIdRef unwrappedSubtypePredicateForIntersection);

    /**
     * This takes a TypeRef rather than a ClassIdRef, so it cannot be paired with
     * getArgumentCountOf without a conversion.
     */
    TypeArgument getArgumentOrDefault(TypeRef globalStubProvider, int index);

    boolean isReified(ConstructorRef originChecker);

    boolean isUnitType(ConstructorRef seenStubsChecker);

    ConcreteType makeSimple(FlexibleType type);

    RawType getSubtypeOf(TypeRef type);

    RawType getRawType(ClassIdRef type);

    boolean isUnresolved(TypeRef type);
}

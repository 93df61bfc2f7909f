/*
 * Stand-in routes for baskets, orders, payments (the gateway answers unpaid until a test calls
 * BackendStandIn.completePayment), wallets and addresses.
 */
package obrilor.standin

private fun Any?.asInt(): Int = this.toString().toDouble().toInt()

fun BackendStandIn.basketJson(b: Row, viewer: String): Row = linkedMapOf(
    "buyerID" to b["buyerID"], "quantity" to b["quantity"], "itemPrice" to b["itemPrice"], "id" to b["id"],
    "SKUID" to b["SKUID"], "shopProductID" to b["shopProductID"], "shopID" to b["shopID"], "updatedAt" to b["updatedAt"],
    "shopProductInfo" to productInfo(products.byId(b["shopProductID"] as String), viewer), "isFree" to b["isFree"],
)

fun BackendStandIn.addressJson(a: Row): Row = linkedMapOf(
    "id" to a["id"], "userID" to a["userID"], "title" to a["title"], "receiverName" to a["receiverName"],
    "phoneNumber" to a["phoneNumber"], "province" to place(a["province"]), "city" to place(a["city"]),
    "address" to a["address"], "zipCode" to a["zipCode"], "no" to a["no"], "unit" to a["unit"],
    "latitude" to a["latitude"], "longitude" to a["longitude"], "isDefault" to a["isDefault"],
)

private fun BackendStandIn.place(id: Any?): Row? = (provinces + provinces.flatMap { it.list("cities") })
    .firstOrNull { it["id"] == id }?.let { linkedMapOf("id" to it["id"], "name" to it["name"], "slug" to it["slug"]) }

fun BackendStandIn.orderJson(o: Row, viewer: String): Row = linkedMapOf(
    "id" to o["id"], "OTI" to o["OTI"], "status" to o["status"], "payStatus" to o["payStatus"],
    "orderItems" to o.list("items").map { i ->
        val product = products.byId(i["shopProductID"] as String)
        val sku = product.list("skus").first { it["id"] == i["SKUID"] }
        linkedMapOf("id" to i["id"], "shopID" to i["shopID"], "shopProductID" to i["shopProductID"],
            "shopProductInfo" to productsJson(product, viewer),
            "image" to ((sku.list("images").firstOrNull())?.get("url") ?: ""), "SKUID" to i["SKUID"], "videoID" to "",
            "updatedAt" to o["updatedAt"], "quantity" to i["quantity"], "itemPrice" to i["itemPrice"], "isGift" to false,
            "isFree" to i["isFree"])
    },
    "totalPrice" to o["totalPrice"], "shipmentPrice" to "0", "shippingMethod" to o["shippingMethod"],
    "description" to o["description"], "addressInfo" to o["addressInfo"], "updatedAt" to o["updatedAt"],
)

private fun BackendStandIn.transaction(userId: String, amount: Int, description: String) {
    transactions += mutableMapOf("id" to newId(), "userID" to userId, "increase" to (amount >= 0).toString(),
        "amount" to kotlin.math.abs(amount).toString(), "description" to description, "createdAt" to now())
}

private fun BackendStandIn.markPaid(order: Row) {
    order["payStatus"] = "PAYMENT_SUCCESS"
    order["status"] = "INPROGRESS"
    order["updatedAt"] = now()
    notify(order["buyerID"] as String, "Order paid", "Your order ${order["OTI"]} is paid and being prepared")
}

/**
 * The test's own call that stands for a person paying at the gateway: marks the gateway payment with this id
 * (or the latest unpaid one of this order) paid. An order payment marks the order paid; a charge adds its
 * amount to the wallet.
 */
fun BackendStandIn.completePayment(orderOrChargeId: String): Unit = synchronized(this) {
    val payment = payments.firstOrNull { it["id"] == orderOrChargeId && it["paid"] == false }
        ?: payments.lastOrNull { it["orderID"] == orderOrChargeId && it["paid"] == false }
        ?: throw IllegalArgumentException("No unpaid payment or charge $orderOrChargeId")
    payment["paid"] = true
    val userId = payment["userID"] as String
    val order = orders.firstOrNull { it["id"] == payment["orderID"] }
    if (order != null) {
        markPaid(order)
    } else {
        user(userId)["balance"] = (user(userId)["balance"] as Int) + (payment["amount"] as Int)
        transaction(userId, payment["amount"] as Int, "Wallet charge")
    }
}

fun BackendStandIn.commerceRoutes() {
    fun myItem(req: Request) = basket.firstOrNull { it["id"] == req.params["id"] && it["buyerID"] == req.userId }
        ?: throw HttpError(404, "Basket item not found")
    fun myOrder(req: Request, id: String?) = orders.firstOrNull { it["id"] == id && it["buyerID"] == req.userId }
        ?: throw HttpError(404, "Order not found")
    fun unpaid(order: Row) = order.also {
        if (it["payStatus"] != "WAITING_FOR_PAYMENT") throw HttpError(400, "This order is not waiting for payment.")
    }
    fun gateway(req: Request, amount: Int, orderId: String?): Row {
        val payment: Row = mutableMapOf("id" to newId(), "userID" to req.userId, "orderID" to orderId, "amount" to amount,
            "paid" to false, "createdAt" to now())
        payments += payment
        return mutableMapOf("link" to "${baseUrl}gateway/${payment["id"]}")
    }
    fun myAddress(req: Request, id: String?) = addresses.firstOrNull { it["id"] == id && it["userID"] == req.userId }
        ?: throw HttpError(404, "Address not found")
    fun checkPlace(a: Row) {
        if (provinces.firstOrNull { it["id"] == a["province"] }?.list("cities")?.none { it["id"] == a["city"] } != false) {
            throw HttpError(400, "Choose a province and one of its cities.")
        }
        if ((a["address"] as String).isBlank()) throw HttpError(400, "address is required")
    }
    fun makeDefault(a: Row) = addresses.filter { it["userID"] == a["userID"] }.forEach { it["isDefault"] = it === a }

    route("GET", "basket-carts/my") { req ->
        val mine = basket.filter { it["buyerID"] == req.userId }
        mapOf("basketCartsRo" to mine.map { basketJson(it, req.userId) }, "count" to mine.size,
            "totalPrice" to mine.sumOf { (it["itemPrice"] as Int) * (it["quantity"] as Int) })
    }
    route("POST", "basket-carts") { req ->
        val (product, sku) = skuOf(req.need("SKUID"))
        val quantity = req.int("quantity")?.takeIf { it > 0 } ?: 1
        val item = basket.firstOrNull { it["buyerID"] == req.userId && it["SKUID"] == sku["id"] && it["isFree"] == false }
            ?: mutableMapOf("id" to newId(), "buyerID" to req.userId, "quantity" to 0, "itemPrice" to sku["price"].asInt(),
                "SKUID" to sku["id"], "shopProductID" to product["id"], "shopID" to product["shopID"], "isFree" to false)
        if ((item["quantity"] as Int) + quantity > sku["stock"].asInt()) throw HttpError(400, "Not enough stock.")
        item["quantity"] = (item["quantity"] as Int) + quantity
        item["updatedAt"] = now()
        if (item !in basket) basket += item
        basketJson(item, req.userId)
    }
    route("PATCH", "basket-carts/{id}") { req ->
        val item = myItem(req)
        val quantity = req.int("quantity") ?: throw HttpError(400, "quantity is required")
        if (quantity < 1) throw HttpError(400, "quantity must be at least 1")
        if (item["isFree"] == true && quantity > 1) throw HttpError(400, "A free product is one item.")
        if (quantity > skuOf(item["SKUID"] as String).second["stock"].asInt()) throw HttpError(400, "Not enough stock.")
        item["quantity"] = quantity
        item["updatedAt"] = now()
        basketJson(item, req.userId)
    }
    route("DELETE", "basket-carts/{id}") { req ->
        basket.remove(myItem(req))
        emptyMap<String, Any>()
    }
    route("POST", "basket-carts/free-process") { req ->
        val (product, sku) = skuOf(req.need("SKUID"))
        if (product["id"] != req.str("shopProductID")) throw HttpError(400, "This variant is not of that product.")
        val process = startFreeProcess(req.userId, product, sku, req.str("videoID") ?: "")
        val item: Row = mutableMapOf("id" to newId(), "buyerID" to req.userId, "quantity" to 1, "itemPrice" to 0,
            "SKUID" to sku["id"], "shopProductID" to product["id"], "shopID" to product["shopID"], "isFree" to true,
            "freeProcessID" to process["id"], "updatedAt" to now())
        basket += item
        basketJson(item, req.userId)
    }

    route("POST", "orders") { req ->
        val items = basket.filter { it["buyerID"] == req.userId }
        if (items.isEmpty()) throw HttpError(400, "Your basket is empty.")
        val method = req.str("shippingMethod")
        if (method !in listOf("IN_PERSON", "COURIER", "POST")) throw HttpError(400, "Choose a shipping method.")
        // Picked up in person needs no address (the app sends none then).
        val address = addresses.firstOrNull { it["id"] == req.str("addressID") && it["userID"] == req.userId }
        if (address == null && method != "IN_PERSON") throw HttpError(400, "Choose an address for the order.")
        for (i in items) if ((i["quantity"] as Int) > skuOf(i["SKUID"] as String).second["stock"].asInt()) {
            throw HttpError(400, "Not enough stock of ${products.byId(i["shopProductID"] as String)["name"]}.")
        }
        for (i in items) skuOf(i["SKUID"] as String).second.let { it["stock"] = (it["stock"].asInt() - (i["quantity"] as Int)).toString() }
        val total = items.sumOf { (it["itemPrice"] as Int) * (it["quantity"] as Int) }
        val order: Row = mutableMapOf("id" to newId(), "OTI" to "OTI-${10000 + orders.size + 1}", "buyerID" to req.userId,
            "status" to "CREATE", "payStatus" to "WAITING_FOR_PAYMENT",
            "items" to items.map { it.toMutableMap().apply { put("id", newId()) } }.toMutableList(),
            "totalPrice" to total, "shippingMethod" to method, "description" to (req.str("description") ?: ""),
            "addressInfo" to address?.let { addressJson(it) }, "createdAt" to now(), "updatedAt" to now())
        orders += order
        basket.removeAll(items)
        for (shopId in items.map { it["shopID"] }.distinct()) {
            (shops.byId(shopId as String)["ownerID"] as String?)?.takeIf { it in users }?.let { notify(it, "New order", "Order ${order["OTI"]} was placed in your shop") }
        }
        notify(req.userId, "Order placed", "Your order ${order["OTI"]} was placed")
        if (total == 0) markPaid(order)
        orderJson(order, req.userId)
    }
    route("GET", "orders/my") { req ->
        val statuses = when (req.q("status")) {
            null -> null
            "INPROGRESS" -> listOf("CREATE", "INITIAL", "INPROGRESS")
            "DONE" -> listOf("RECEIVED", "FINISHED")
            "CANCEL" -> listOf("CANCELED", "EXPIRED", "REFUND")
            else -> listOf(req.q("status"))
        }
        val mine = orders.filter { it["buyerID"] == req.userId && (statuses == null || it["status"] in statuses) }.reversed()
        mapOf("ordersRo" to paged(mine.map { orderJson(it, req.userId) }, req, "items")["items"])
    }
    route("GET", "orders/by-id/{id}") { req -> orderJson(myOrder(req, req.params["id"]), req.userId) }

    route("POST", "payments") { req ->
        val order = unpaid(myOrder(req, req.need("orderID")))
        gateway(req, order["totalPrice"] as Int, order["id"] as String)
    }
    route("GET", "gateway/{id}", auth = false) { req ->
        val payment = payments.byId(req.params["id"], "Payment")
        mapOf("id" to payment["id"], "amount" to payment["amount"], "paid" to payment["paid"])
    }
    route("POST", "wallets/charge") { req ->
        val amount = req.str("amount")?.toIntOrNull()?.takeIf { it > 0 } ?: throw HttpError(400, "Enter an amount.")
        gateway(req, amount, null)
    }
    route("GET", "wallets/my") { req ->
        val user = req.user
        linkedMapOf("id" to req.userId, "userID" to req.userId, "userInfo" to userInfo(user, req.userId),
            "balance" to user["balance"].toString(), "point" to user["point"].toString(), "smallBfee" to "",
            "transactions" to transactions.filter { it["userID"] == req.userId }.reversed().map { t ->
                linkedMapOf("id" to t["id"], "increase" to t["increase"], "amount" to t["amount"], "currency" to "IRT",
                    "description" to t["description"], "updatedAt" to t["createdAt"], "createdAt" to t["createdAt"])
            })
    }
    route("POST", "wallets/pay-order-coin") { req ->
        val order = unpaid(myOrder(req, req.need("orderID")))
        val total = order["totalPrice"] as Int
        val user = req.user
        if ((user["balance"] as Int) < total) throw HttpError(400, "Your wallet balance is not enough.")
        user["balance"] = (user["balance"] as Int) - total
        transaction(req.userId, -total, "Payment of order ${order["OTI"]}")
        markPaid(order)
        mapOf("link" to null)
    }

    route("POST", "address") { req ->
        val a: Row = mutableMapOf("id" to newId(), "userID" to req.userId, "createdAt" to now())
        for (key in listOf("title", "receiverName", "phoneNumber", "address", "zipCode", "no", "unit", "latitude", "longitude")) {
            a[key] = req.str(key) ?: ""
        }
        a["province"] = req.need("province")
        a["city"] = req.need("city")
        checkPlace(a)
        a["isDefault"] = false
        addresses += a
        if (req.json.get("isDefault")?.asBoolean != false || addresses.none { it["userID"] == req.userId && it["isDefault"] == true }) makeDefault(a)
        addressJson(a)
    }
    route("PATCH", "address/{id}") { req ->
        val a = myAddress(req, req.params["id"])
        for ((key, value) in req.json.entrySet()) {
            if (value.isJsonNull || key == "isDefault" || key !in a) continue
            a[key] = value.asString
        }
        checkPlace(a)
        when (req.json.get("isDefault")?.takeIf { !it.isJsonNull }?.asBoolean) {
            true -> makeDefault(a)
            false -> a["isDefault"] = false
            null -> {}
        }
        addressJson(a)
    }
    route("GET", "address/my") { req -> mapOf("addressesRo" to addresses.filter { it["userID"] == req.userId }.map { addressJson(it) }) }
    route("GET", "address/by-id/{id}") { req -> addressJson(myAddress(req, req.params["id"])) }
    route("DELETE", "address") { req ->
        val a = myAddress(req, req.q("id"))
        addresses.remove(a)
        if (a["isDefault"] == true) addresses.lastOrNull { it["userID"] == req.userId }?.let { makeDefault(it) }
        emptyMap<String, Any>()
    }
    route("GET", "address/provinces") { _ ->
        mapOf("provincesRo" to provinces.map { linkedMapOf("id" to it["id"], "name" to it["name"], "slug" to it["slug"]) })
    }
    route("GET", "address/cities/{id}") { req ->
        mapOf("citiesRo" to provinces.byId(req.params["id"], "Province").list("cities")
            .map { linkedMapOf("id" to it["id"], "name" to it["name"], "slug" to it["slug"]) })
    }
}

/*
 * Stand-in routes for shops, categories and shop products (seeded), shop follows, product likes and reviews.
 */
package obrilor.standin

@Suppress("UNCHECKED_CAST")
fun Row.list(key: String): MutableList<Row> = this[key] as MutableList<Row>

fun BackendStandIn.shopInfo(s: Row, viewer: String?): Row = linkedMapOf(
    "id" to s["id"], "name" to s["name"], "username" to s["username"], "description" to s["description"],
    "image" to s["image"], "cover" to s["cover"], "status" to s["status"],
    "followersCount" to shopFollows.count { it["shopID"] == s["id"] },
    "isFollow" to shopFollows.any { it["shopID"] == s["id"] && it["userID"] == viewer },
    "ownerInfo" to users[s["ownerID"]]?.let { userInfo(it, viewer) },
)

fun BackendStandIn.shopPreview(s: Row): Row = linkedMapOf(
    "followersCount" to shopFollows.count { it["shopID"] == s["id"] },
    "productsCount" to products.count { it["shopID"] == s["id"] }, "verified" to s["verified"], "id" to s["id"],
    "username" to s["username"], "image" to s["image"], "cover" to s["cover"], "description" to s["description"],
    "name" to s["name"],
)

/** The product and the sku of a sku id. */
fun BackendStandIn.skuOf(skuId: String?): Pair<Row, Row> {
    for (p in products) p.list("skus").firstOrNull { it["id"] == skuId }?.let { return p to it }
    throw HttpError(404, "Product variant not found")
}

fun BackendStandIn.skuJson(p: Row, k: Row): Row = linkedMapOf(
    "id" to k["id"], "name" to k["name"], "price" to k["price"], "purchasePrice" to k["purchasePrice"],
    "stock" to k["stock"].toString(), "SKU" to k["SKU"], "UPC" to k["UPC"], "cnName" to k["cnName"],
    "amountCommission" to k["amountCommission"], "minBuy" to k["minBuy"], "quantity" to k["quantity"],
    "variations" to k.list("variations").map { v ->
        linkedMapOf("idSku" to k["id"], "Sizes" to null, "Active" to false, "cnValue" to null, "price" to k["price"],
            "stock" to k["stock"].toString(), "coin" to p["coin"].toString(), "images" to k["images"], "name" to v["name"],
            "value" to v["value"], "nameColor" to (v["nameColor"] ?: ""), "skuName" to k["name"],
            "skuMainName" to p["name"], "skuID" to k["id"], "id" to null)
    },
    "images" to k["images"], "videos" to emptyList<Any>(),
)

private fun BackendStandIn.productCore(p: Row, viewer: String?): Row = linkedMapOf(
    "skus" to p.list("skus").map { skuJson(p, it) }, "videos" to videos.filter { it["shopProductID"] == p["id"] }.map { mapOf("id" to it["id"], "url" to it["url"]) },
    "descriptions" to emptyList<Any>(), "attributes" to emptyList<Any>(), "id" to p["id"], "name" to p["name"],
    "sellerDescription" to "", "isFree" to p["isFree"], "isLottery" to false, "helpNeed" to p["helpNeed"],
    "coin" to p["coin"], "rating" to 0, "choose" to 0,
    "commentsCount" to comments.count { it["objectID"] == p["id"] }, "shopInfo" to shopInfo(shops.byId(p["shopID"] as String), viewer),
    "length" to 0, "height" to 0,
)

/** SingleProductResponse. */
fun BackendStandIn.productJson(p: Row, viewer: String?): Row = productCore(p, viewer).apply {
    val category = categories.firstOrNull { it["id"] == p["categoryID"] }
    putAll(mapOf("boxes" to emptyList<Any>(), "factoryID" to "", "productID" to p["id"],
        "category" to category?.let { mapOf("id" to it["id"], "name" to it["name"], "slug" to it["slug"]) },
        "isLike" to ("product:${p["id"]}:$viewer" in likes), "shopID" to p["shopID"], "width" to 0, "cnName" to "",
        "factoryInfo" to null))
}

/** ShopProductsResponse. */
fun BackendStandIn.productsJson(p: Row, viewer: String?): Row = productCore(p, viewer)

/** ShopProductInfo. */
fun BackendStandIn.productInfo(p: Row, viewer: String?): Row = linkedMapOf(
    "shopInfo" to shopInfo(shops.byId(p["shopID"] as String), viewer), "factoryID" to "", "productID" to p["id"],
    "name" to p["name"], "id" to p["id"], "shopID" to p["shopID"], "coin" to p["coin"],
    "skus" to p.list("skus").map { skuJson(p, it) },
)

private fun BackendStandIn.categoryJson(c: Row): Row = linkedMapOf(
    "id" to c["id"], "name" to c["name"], "slug" to c["slug"], "icon" to c["icon"], "description" to c["description"],
    "children" to categories.filter { it["parent"] == c["id"] }.map { categoryJson(it) },
)

fun BackendStandIn.catalogRoutes() {
    fun productsPage(req: Request, found: List<Row>) =
        paged(found.map { productJson(it, req.viewer) }, req, "shopProductsPreviewRo").apply { put("message", "") }
    route("GET", "Shop-Product/search", auth = false) { req ->
        val text = req.q("text")?.lowercase().orEmpty()
        productsPage(req, products.filter { (it["name"] as String).lowercase().contains(text) })
    }
    route("GET", "Shop-Product/find", auth = false) { req ->
        val text = req.q("text")?.lowercase()
        val slug = req.q("slug")
        var found = products.filter { p ->
            (text == null || (p["name"] as String).lowercase().contains(text)) &&
                (req.q("shopID") == null || p["shopID"] == req.q("shopID")) &&
                (req.q("isFree") == null || p["isFree"] == req.q("isFree").toBoolean()) &&
                (slug == null || categories.any { it["id"] == p["categoryID"] && (it["slug"] == slug || it["id"] == slug) })
        }
        if ((req.q("order") ?: "DESC_CREATED").startsWith("DESC")) found = found.reversed()
        productsPage(req, found)
    }
    route("GET", "Shop-Product/by-id/{id}", auth = false) { req -> productJson(products.byId(req.params["id"], "Product"), req.viewer) }
    route("GET", "shop-product-categories/level-four", auth = false) { req ->
        mapOf("categoriesRo" to categories.filter { it["shopID"] == req.q("id") }
            .map { mapOf("id" to it["id"], "name" to it["name"], "slug" to it["slug"]) })
    }
    route("GET", "categories/by-id/{id}", auth = false) { req -> categoryJson(categories.byId(req.params["id"], "Category")) }

    route("GET", "shop/my") { req ->
        shopInfo(shops.firstOrNull { it["ownerID"] == req.userId } ?: throw HttpError(404, "You have no shop"), req.userId)
    }
    route("GET", "shop/shop-by-owner/{id}", auth = false) { req ->
        shopInfo(shops.firstOrNull { it["ownerID"] == req.params["id"] } ?: throw HttpError(404, "Shop not found"), req.viewer)
    }
    route("GET", "shop/by-id/{id}", auth = false) { req -> shopInfo(shops.byId(req.params["id"], "Shop"), req.viewer) }
    route("GET", "shop/shop-by-username/{username}", auth = false) { req ->
        val found = shops.filter { it["username"] == req.params["username"] }
        if (found.isEmpty()) throw HttpError(404, "Shop not found")
        mapOf("shopsPreviewRo" to found.map { shopPreview(it) }, "count" to found.size)
    }
    route("GET", "shop/shops", auth = false) { req -> paged(shops.map { shopPreview(it) }, req, "shopsPreviewRo") }
    route("GET", "shop/search", auth = false) { req ->
        val text = req.q("text")?.lowercase().orEmpty()
        val found = shops.filter { s -> listOf(s["name"], s["username"]).any { (it as String).lowercase().contains(text) } }
        mapOf("shopsPreviewRo" to found.map { shopPreview(it) }, "count" to found.size)
    }
    route("POST", "shop") { req ->
        val username = req.need("username")
        if (shops.any { it["ownerID"] == req.userId }) throw HttpError(409, "You already have a shop.")
        if (shops.any { it["username"] == username }) throw HttpError(409, "This shop username is taken.")
        val shop: Row = mutableMapOf("id" to newId(), "username" to username, "name" to req.need("name"),
            "description" to (req.str("description") ?: ""), "image" to (req.str("image") ?: ""),
            "cover" to (req.str("cover") ?: ""), "nationalCard" to req.str("nationalCard"), "verified" to false, "ownerID" to req.userId,
            "categoryID" to req.str("categoryID"), "status" to "AWAITING_CONFIRMATION", "createdAt" to now())
        shops += shop
        shopPreview(shop)
    }

    route("POST", "follow-shop") { req ->
        val shop = shops.byId(req.need("followingID"), "Shop")
        if (shopFollows.none { it["shopID"] == shop["id"] && it["userID"] == req.userId }) {
            shopFollows += mutableMapOf("id" to newId(), "shopID" to shop["id"], "userID" to req.userId, "createdAt" to now())
            (shop["ownerID"] as String?)?.takeIf { it in users }?.let { notify(it, "New follower", "${req.user["username"]} follows your shop") }
        }
        emptyMap<String, Any>()
    }
    route("DELETE", "follow-shop/unfollow") { req ->
        shopFollows.removeIf { it["shopID"] == req.q("id") && it["userID"] == req.userId }
        emptyMap<String, Any>()
    }

    route("POST", "shop-product/like") { req ->
        likes += "product:${products.byId(req.need("shopProductID"), "Product")["id"]}:${req.userId}"
        emptyMap<String, Any>()
    }
    route("DELETE", "shop-product/unlike") { req ->
        likes -= "product:${req.q("id")}:${req.userId}"
        emptyMap<String, Any>()
    }
    route("POST", "shop-product/comment") { req ->
        val product = products.byId(req.need("objectID"), "Product")
        commentJson(addComment(req, product["id"] as String, req.need("comment"), ""), req.userId)
    }
    route("GET", "shop-product/comment/by-shop-product", auth = false) { req ->
        paged(comments.filter { it["objectID"] == req.q("id") }.reversed().map { commentJson(it, req.viewer) }, req, "commentsRo")
    }
}
